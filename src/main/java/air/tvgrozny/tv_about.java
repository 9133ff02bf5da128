/*
 * Shows the static about layout with an ActionBar up arrow, and finishes when that arrow is tapped
 * so the screen that started it comes back.
 */
package air.tvgrozny;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

public class tv_about extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tv_about_layout);

        //кнопка домой для ActionBar
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    //обработчик кнопки Домой для ActionBar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        // Returns true for every item, so any selection counts as handled even when it is not the
        // home arrow.
        return true;
    }
}
