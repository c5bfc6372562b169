package unnamed;

/**
 * One place found by WoeidLookup: the fields of the first result of a place query, null where the
 * result has no such tag.
 */
public class GeoPlace {
    /**
     * Stays 0 when the result carries no quality; the string fields stay null instead.
     */
    int quality;
    String woeid;
    String radius;
    String latitude;
    String longitude;
    String offsetLat;
    String offsetLon;
    String city;
    String county;
    String country;
    String neighborhood;
    String state;
    String countryCode;
    String stateCode;
    String addition;
    String postal;

    public String getWoeid() {
        return this.woeid;
    }
}
