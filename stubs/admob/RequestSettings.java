/*
 * Stand-in for the ad service's request settings. Ads are a service and are not rebuilt here:
 * see the README.
 */
package admob;

public class RequestSettings
{
    public static class Builder
    {
        public RequestSettings build()
        {
            return new RequestSettings();
        }
    }
}
