/*
 * Stand-in for the ad service's load error. Ads are a service and are not rebuilt here: see the
 * README.
 */
package admob;

public class LoadError
{
    private final int code;
    private final String message;

    public LoadError(int code, String message)
    {
        this.code = code;
        this.message = message;
    }

    public String getDomain()
    {
        return "admob";
    }

    public int getCode()
    {
        return code;
    }

    public String getMessage()
    {
        return message;
    }
}
