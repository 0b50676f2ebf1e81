// Stand-in for the Facebook SDK's GraphRequest: the "me" request, answered on the main thread from the token's
// profile with the requested fields it has.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * This returns nothing and answers from the token on the main looper. The SDK's version calls
     * the Graph API and returns a GraphRequestAsyncTask. Unknown fields are left out, because
     * putOpt skips null values.
     */
    public void executeAsync() {
        JSONObject object = new JSONObject();
        String fields = parameters.getString("fields", "id,name");
        try {
            for (String field : fields.split(",")) {
                object.putOpt(field, "id".equals(field) ? accessToken.getUserId()
                        : "name".equals(field) ? accessToken.getName()
                        : "email".equals(field) ? accessToken.getEmail() : null);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(object, new GraphResponse()));
    }
}
