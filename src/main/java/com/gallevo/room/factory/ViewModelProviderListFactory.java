/*
 * Lets ViewModelProvider build a WordViewModel, which needs the Application this factory holds.
 */
package com.gallevo.room.factory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gallevo.room.view_model.WordViewModel;

/**
 * Creates the WordViewModel with the application it needs.
 */
public class ViewModelProviderListFactory implements ViewModelProvider.Factory {
    private final Application application;

    public ViewModelProviderListFactory(Application application) {
        this.application = application;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored and every call returns a new WordViewModel cast to T. The
        // unchecked cast therefore holds only when WordViewModel is the class requested.
        return (T) new WordViewModel(application);
    }
}
