/*
 * Wraps a SQLite info database provider behind the InfoAccessPoint interface, opening one fixed
 * database file from the given context. String lookups turn any exception into an error message
 * inside the result instead of throwing it, while product version lookups pass straight through
 * and can throw IOException.
 */
package com.galvemex.zaltaro.manager.mobilecore.infodata;

import android.content.Context;

import com.galvemex.mobilecore.InfoAccessPoint;
import com.galvemex.mobilecore.StringResultOrError;
import com.galvemex.sqliteinfodbprovider.SqLiteInfoDbProvider;

import java.io.IOException;
import java.util.ArrayList;

public class InfoDbGlue implements InfoAccessPoint {
    private static final String INFO_DB_NAME = "MobileInfoData.sqlite3";

    private final SqLiteInfoDbProvider infoDbProvider;

    public InfoDbGlue(Context context) {
        this.infoDbProvider= new SqLiteInfoDbProvider(context, INFO_DB_NAME);
    }


    public StringResultOrError getInfoItemString(String lookupId, String defaultValue, String optionalReplacementText) {
        try {
            String result = infoDbProvider.getInfoItemString(lookupId, defaultValue, optionalReplacementText);
            return new StringResultOrError(result, null);
        }
        catch (Exception e) {
            // On failure the result value is null and only the exception message is kept; that
            // message may itself be null.
            return new StringResultOrError(null, e.getMessage());
        }
    }


    @Override
    public ArrayList<String> getProductVersions(String productName) throws IOException {
        return infoDbProvider.getProductVersions(productName);
    }
}
