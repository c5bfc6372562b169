/*
 * Holds the name, temperature and info text views of one city row.
 */
package unnamed;

import android.widget.TextView;

public class CityViewHolder {
  TextView nameView;
  TextView tempView;
  TextView infoView;

  CityViewHolder() {
  }
  }
