/*
 * Stand-in for the ad service's callback of a fullscreen ad. Ads are a service and are not
 * rebuilt here: see the README.
 */
package admob;

public interface ContentCallback
{
    void onShown();

    void onShowFailed(ShowError error);

    void onDismissed();
}
