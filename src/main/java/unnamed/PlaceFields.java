package unnamed;

/**
 * The tags of a place result that WoeidLookup reads.
 */
public class PlaceFields {
    /**
     * Each entry must match its tag's name exactly, since XML tag names are case-sensitive.
     */
    public static final String[] TAG_NAMES = {
            "quality", "woeid", "radius", "latitude", "longitude", "offsetlat", "offsetlon", "city",
            "county", "country", "neighborhood", "state", "countrycode", "statecode", "addition",
            "postal"};
}
