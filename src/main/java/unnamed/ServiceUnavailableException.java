package unnamed;

/**
 * Thrown when Google Play services cannot give a wallet delegate; errorCode is ServiceAvailability's.
 */
public class ServiceUnavailableException extends Exception {
    public final int errorCode;

    public ServiceUnavailableException(int errorCode) {
        super("Google Play services unavailable, code " + errorCode);
        // Public so that a handler can read the code for ServiceAvailability.showErrorDialog.
        this.errorCode = errorCode;
    }
}
