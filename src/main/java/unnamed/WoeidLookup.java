/*
 * Looks up a place by free text and returns its WOEID string, or "WOEID_NOT_FOUND". resolveWoeid
 * builds a geo.places query URL, fetchXml downloads the XML reply over HTTP, and parseXml turns it
 * into a DOM. extractFields then copies the first element of each tag into the GeoPlace held in
 * result. One shared instance, created in the static block, keeps that GeoPlace, so each
 * successful parse overwrites the previous lookup's fields.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WoeidLookup {
    private static WoeidLookup instance = null;
    private GeoPlace result;
    private String requestUrl;
    private Map lines;

    static {
        WoeidLookup.instance = new WoeidLookup();
    }

    public WoeidLookup() {
        this.result = new GeoPlace();
    }

    public static WoeidLookup getInstance() {
        return WoeidLookup.instance;
    }

    public GeoPlace getResult() {
        return this.result;
    }

    public String lookupWoeid(Context context, String location) {
        return this.resolveWoeid(context, location);
    }

    private String resolveWoeid(Context context, String location) {
        // The location is URI-encoded and placed between encoded quotes in the query.
        // Prefs.serverUrl is given a host string, and its result prefixes the query path.
        this.requestUrl = Prefs.serverUrl("http://query.yahooapis.com") + "/v1/public/yql?q=select*from%20geo.places%20where%20text=%22"
                + Uri.encode(location) + "%22&format=xml";
        // Any space still left in the assembled string becomes %20.
        this.requestUrl = this.requestUrl.replace(" ", "%20");
        Document doc = this.parseXml(context, this.fetchXml(context, this.requestUrl));
        String woeid;
        // A failed fetch returns an empty string, which fails to parse and yields a null document,
        // so network errors also end as WOEID_NOT_FOUND.
        if (doc == null) {
            woeid = "WOEID_NOT_FOUND";
        } else {
            this.extractFields(doc);
            // A reply without a woeid element leaves this field null after extractFields.
            if (this.result.getWoeid() == null) {
                woeid = "WOEID_NOT_FOUND";
            } else {
                woeid = this.result.getWoeid();
            }
        }

        return woeid;
    }

    private String fetchXml(Context context, String url) {
        String xmlString = "";
        HttpParams httpParams = new BasicHttpParams();
        // The connect timeout and the read timeout are each 20000 ms, or 20 seconds.
        HttpConnectionParams.setConnectionTimeout(httpParams, 20000);
        HttpConnectionParams.setSoTimeout(httpParams, 20000);
        DefaultHttpClient client = new DefaultHttpClient(httpParams);
        HttpGet httpGet = new HttpGet(url);

        try {
            HttpResponse response = client.execute(httpGet);
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                InputStream inputStream = entity.getContent();
                InputStreamReader in = new InputStreamReader(inputStream);
                BufferedReader reader = new BufferedReader(in);
                StringBuilder str = new StringBuilder();

                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are rejoined with "\n" because readLine strips line endings.
                    str.append(line + "\n");
                }

                xmlString = str.toString();
            }
        } catch (Exception ex) {
            // A failed request yields an empty response.
        } finally {
            // Shutting down the connection manager in finally releases the client's connections on
            // success and on failure.
            client.getConnectionManager().shutdown();
        }

        return xmlString;
    }

    private Document parseXml(Context context, String xml) {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {
            // Refuse DOCTYPE declarations so that no external entity is resolved.
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
        }
        Document doc = null;

        try {
            DocumentBuilder builder = dbf.newDocumentBuilder();
            doc = builder.parse(new ByteArrayInputStream(xml.getBytes()));
        } catch (Exception ignored) {
        }

        return doc;
    }

    private void extractFields(Document doc) {
        // A fresh map each call, so line entries from a previous lookup do not carry over.
        this.lines = new HashMap();

        // cacheLine stores the text of the first line1 to line4 element found, keyed by tag name;
        // a tag that is absent adds no entry.
        for (int i = 1; i <= 4; ++i) {
            this.cacheLine(doc, "line" + i);
        }

        String[] tagNames = PlaceFields.TAG_NAMES;
        int length = PlaceFields.TAG_NAMES.length;

        for (int i = 0; i < length; ++i) {
            this.getTagText(doc, tagNames[i]);
        }

        try {
            // getTagText returns null for a missing quality tag, and Integer.parseInt(null) throws
            // NumberFormatException. So a missing tag and non-numeric text both give -1, while
            // "87" gives 87.
            this.result.quality = Integer.parseInt(this.getTagText(doc, "quality"));
        } catch (NumberFormatException e) {
            this.result.quality = -1;
        }

        // Each field takes the text of the first element with that tag, or null if there is none.
        this.result.woeid = this.getTagText(doc, "woeid");
        this.result.radius = this.getTagText(doc, "radius");
        this.result.latitude = this.getTagText(doc, "latitude");
        this.result.longitude = this.getTagText(doc, "longitude");
        this.result.offsetLat = this.getTagText(doc, "offsetlat");
        this.result.offsetLon = this.getTagText(doc, "offsetlon");
        this.result.city = this.getTagText(doc, "city");
        this.result.county = this.getTagText(doc, "county");
        this.result.country = this.getTagText(doc, "country");
        this.result.neighborhood = this.getTagText(doc, "neighborhood");
        this.result.state = this.getTagText(doc, "state");
        this.result.countryCode = this.getTagText(doc, "countrycode");
        this.result.stateCode = this.getTagText(doc, "statecode");
        this.result.addition = this.getTagText(doc, "addition");
        this.result.postal = this.getTagText(doc, "postal");
    }

    private String getTagText(Document doc, String elementName) {
        String elementText = null;
        // getElementsByTagName searches the whole document in document order, so when the reply
        // holds several places only the first one's value is taken.
        NodeList nodeList = doc.getElementsByTagName(elementName);
        if (nodeList.getLength() > 0) {
            elementText = nodeList.item(0).getTextContent();
        }

        return elementText;
    }

    private void cacheLine(Document doc, String elementName) {
        NodeList nodeList = doc.getElementsByTagName(elementName);
        if (nodeList.getLength() > 0) {
            Node node = nodeList.item(0);
            this.lines.put(elementName, node.getTextContent());
        }
    }
}
