/*
 * Shows City objects in a list and reuses row views. setCities replaces the whole content. getView
 * inflates a row only once, keeps its three text views in a CityViewHolder stored as the view tag,
 * and refills them on every call. Which City fields are shown depends on
 * MyApplication.languageIndex.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.xiguagame.wallpaper.ChooseCityActivity;
import com.xiguagame.wallpaper.MyApplication;
import com.xiguagame.wallpaper.R;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Adapter for city rows that caches the row's views in a CityViewHolder tag.
 */
public class CityListAdapter extends ArrayAdapter<City> {

      /**
       * Layout used for each new row; the same id is also given to the ArrayAdapter constructor.
       */
      private final int layoutResId;
      private final LayoutInflater inflater;
      final ChooseCityActivity activity;
      public CityListAdapter(ChooseCityActivity activity,Context context, int resId) {
            super(context, resId, new ArrayList<City>());
            this.activity=activity;
            this.layoutResId = resId;
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          }

      // Replaces the adapter contents with the given cities
      public void setCities(Collection<City> cities) {
            clear();
        // A null collection leaves the adapter empty after clear.
        if (cities != null) {
          for (City city : cities) {
                add(city);
              }
        }
          }

      @Override public View getView(int position, View view, ViewGroup parent) {
            CityViewHolder holder;
        if (view == null) {
              view = inflater.inflate(layoutResId, parent, false);
              holder = new CityViewHolder();
              holder.nameView = view.findViewById(R.id.radioText1);
              holder.infoView = view.findViewById(R.id.radioText3);
              holder.tempView = view.findViewById(R.id.radioText2);
              view.setTag(holder);
        } else {
              // A recycled row already carries its holder, so findViewById is not repeated for it.
              holder = (CityViewHolder) view.getTag();
            }
            City city = getItem(position);
        // For example, languageIndex 1 shows city.name and city.parentName, while 2 or more shows
        // city.enName and city.enProvince.
        if (MyApplication.languageIndex <2) {
              holder.nameView.setText(city.name);
              holder.infoView.setText(city.parentName);
        } else {
              holder.nameView.setText(city.enName);
              holder.infoView.setText(city.enProvince);
            }

            // The City is kept on the name view's tag so it can be read back from the row's views.
            holder.nameView.setTag(city);
            // No temperature is fetched per row, so this column always shows a dash.
            holder.tempView.setText("-");

            return view;
          }

      }
