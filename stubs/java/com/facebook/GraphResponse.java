// Stand-in for the Facebook SDK's GraphResponse: the answer's data travels as the callback's JSONObject.
package com.facebook;

public class GraphResponse {
}
