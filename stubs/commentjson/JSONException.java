package commentjson;

/**
 * Stand-in for the commentjson library, which no registry serves: a parse or lookup error.
 */
public class JSONException extends Exception {
    public JSONException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
