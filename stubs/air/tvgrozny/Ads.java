// Stand-in for the ad service's banner block, which is not rebuilt here: it shows no ad.
package air.tvgrozny;

import android.app.Activity;

public class Ads {

    public static void showBanner(Activity activity) {
    }
}
