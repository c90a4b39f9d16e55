/*
 * Holds a country's name, ISO code and numeric dialling code, and loads its flag image from the
 * app assets.
 */
package com.dallenia.safepath.family.core.data.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import timber.log.Timber;

public class Country
{
    private final String name;
    private final String iso;
    private final int code;

    /**
     * Parses "name,iso,code"; for "Name,XX,12" getCode later returns "+12". Fewer than three parts
     * throws ArrayIndexOutOfBoundsException and a non-numeric code throws NumberFormatException.
     */
    public Country(String c)
    {
        String[] data = c.split(",");
        name = data[0];
        iso = data[1];
        code = Integer.parseInt(data[2]);
    }

    public Country(String name, String iso, int code)
    {
        this.name = name;
        this.iso = iso;
        this.code = code;
    }

    public String getCode()
    {
        return "+" + code;
    }

    public String getISO()
    {
        return iso;
    }

    public String getName()
    {
        return name;
    }

    /**
     * Builds the asset path from the lower-cased ISO code and returns null, after logging, when
     * the asset cannot be opened; the stream is closed either way.
     */
    public Drawable getDrawable(Context context)
    {
        Drawable drawable = null;

        try
        {
            String assets = "countries/flags/flag_" + iso.toLowerCase(Locale.getDefault()) + ".webp";

            try (InputStream ims = context.getAssets().open(assets))
            {
                drawable = Drawable.createFromStream(ims, null);
            }
        }
        catch (IOException ex)
        {
            Timber.e(ex, "failed to reset flag: %s %s %s", name, iso, code);
        }

        return drawable;
    }
}
