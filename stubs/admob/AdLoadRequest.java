/*
 * Stand-in for the ad service's load request. Ads are a service and are not rebuilt here: see
 * the README.
 */
package admob;

public class AdLoadRequest
{
    public static class Builder
    {
        public AdLoadRequest build()
        {
            return new AdLoadRequest();
        }
    }
}
