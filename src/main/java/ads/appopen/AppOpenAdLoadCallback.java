/*
 * Implements the manager's load-callback interface; its constructor takes an AppOpenAdManager but
 * does not keep it.
 */
package ads.appopen;

import com.bririlix.open.MyApplication;

public class AppOpenAdLoadCallback implements MyApplication.AdLoadCallback {

    public AppOpenAdLoadCallback(MyApplication.AppOpenAdManager appOpenAdManager){

    }

}
