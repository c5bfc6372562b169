/*
 * Shows the cities read once from a raw resource in a list that is filtered again on every edit of
 * the input text. Taps on a row, on the ok, no, empty-text and cancel views, and the search result
 * are handled by listener classes built on this activity. They share its public fields: the
 * selected city, the popup views, the keyboard manager and the last weather result. onCreate must
 * fill the city list before the adapter is built, because the adapter starts out with the whole
 * list.
 */
package com.xiguagame.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.CancelClickListener;
import unnamed.ChooseCityClickListener;
import unnamed.City;
import unnamed.CityItemClickListener;
import unnamed.CityListAdapter;
import unnamed.WeatherInfo;

/**
 * The city screen: the shipped city list, filtered by the typed text, and a search for any other
 * place whose result shows in a popup.
 */
public class ChooseCityActivity extends Activity {
    public City selectedCity;
    public EditText inputText;
    public TextWatcher textWatcher;
    /** The last search result; set only by a successful CityWeatherTask. */
    public WeatherInfo weatherInfo;
    public InputMethodManager imm;
    public View popup;
    public TextView weatherText;
    public View ok;
    /**
     * Filled once by loadCities and never changed afterwards; findCities only reads it and returns
     * new lists.
     */
    private final List<City> cities = new ArrayList<City>();
    private CityListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputText = findViewById(R.id.input_text);
        popup = findViewById(R.id.popup);
        weatherText = findViewById(R.id.weather_text);
        ok = findViewById(R.id.ok);
        // Must run before setCities so the list opens showing every city.
        loadCities();

        adapter = new CityListAdapter(this, this, R.layout.city_item);
        adapter.setCities(cities);
        ListView list = findViewById(R.id.city_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new CityItemClickListener(this));

        ChooseCityClickListener clickListener = new ChooseCityClickListener(this);
        ok.setOnClickListener(clickListener);
        findViewById(R.id.no).setOnClickListener(clickListener);
        findViewById(R.id.empty_text).setOnClickListener(clickListener);
        findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(this));

        // Only afterTextChanged does work, so each edit rebuilds the list from the whole text, not
        // from the changed span.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                adapter.setCities(findCities(s.toString()));
            }
        };
        inputText.addTextChangedListener(textWatcher);
    }

    /** res/raw/cities.txt: one city a line, "name,province,code,English name,English province". */
    private void loadCities() {
        // Try-with-resources closes the reader and the raw stream even when reading fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getResources().openRawResource(R.raw.cities), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A line without exactly five comma-separated fields is skipped, so "A,B,C,D" or a
                // blank line adds nothing. Because of this no field may contain a comma.
                String[] parts = line.split(",");
                if (parts.length == 5) {
                    cities.add(new City(parts[0], parts[1], parts[2], parts[3], parts[4]));
                }
            }
        } catch (IOException e) {
            // A read error is only logged; the cities read before it stay in the list.
            e.printStackTrace();
        }
    }

    /** The cities whose name or English name holds the text, ignoring case; all for no text. */
    private List<City> findCities(String text) {
        // An empty or blank query trims to "", which every string contains, so all cities come
        // back.
        String query = text.trim().toLowerCase(Locale.ROOT);
        List<City> found = new ArrayList<City>();
        for (City city : cities) {
            // The query is lower-cased, as is the English name, so "BEI" matches "Beijing". The
            // local name is compared exactly as stored.
            if (city.name.contains(query) || city.enName.toLowerCase(Locale.ROOT).contains(query)) {
                found.add(city);
            }
        }
        return found;
    }

    /** The city of a list row; CityListAdapter keeps it on the row's name view. */
    public static City getCityAt(ChooseCityActivity activity, View view, int position) {
        // Reads the tag set on the row's name view. The activity and position arguments play no
        // part in the result.
        return (City) view.findViewById(R.id.radioText1).getTag();
    }
}
