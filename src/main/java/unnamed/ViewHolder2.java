package unnamed;

import android.widget.TextView;

/**
 * View references for one city row, stored as the row's tag by CityListAdapter.
 */
public class ViewHolder2 {
  TextView nameView;
  TextView tempView;
  TextView infoView;

  ViewHolder2() {
  }
  }
