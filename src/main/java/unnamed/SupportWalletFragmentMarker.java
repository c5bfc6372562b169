package unnamed;

/**
 * Marker argument that opens a private constructor to another class.
 */
public final class SupportWalletFragmentMarker {
    /**
     * Nothing outside this class can make an instance, so callers elsewhere can pass only null as
     * the marker.
     */
    private SupportWalletFragmentMarker() {
    }
}
