package com.gallevo.listener;

import java.util.Map;

/**
 * Callback that receives a map of string results when a get-user task finishes.
 */
public interface OnGetUserTaskCompleted
{
    public void onGetUserTaskCompleted(Map<String, String> map);
}
