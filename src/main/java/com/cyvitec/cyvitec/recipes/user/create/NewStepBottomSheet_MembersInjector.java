/*
 * Fills the imageLoader and cyvitecPreferences fields of an existing NewStepBottomSheet from two
 * Dagger providers. injectMembers takes one value from each provider and passes it to the matching
 * static helper, which assigns the field. Either helper can also be called alone to set just one
 * field.
 */
package com.cyvitec.cyvitec.recipes.user.create;

import coil.ImageLoader;

import com.cyvitec.cyvitec.core.utils.CyvitecPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the fields directly, so imageLoader and cyvitecPreferences must stay non-private and
 * visible in this package.
 */
public final class NewStepBottomSheet_MembersInjector implements MembersInjector<NewStepBottomSheet> {
    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<CyvitecPreferences> cyvitecPreferencesProvider;

    public NewStepBottomSheet_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
                                              Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
        this.cyvitecPreferencesProvider = cyvitecPreferencesProvider;
    }

    /**
     * Builds a new injector on each call. The providers are kept unresolved until injectMembers
     * runs.
     */
    public static MembersInjector<NewStepBottomSheet> create(Provider<ImageLoader> imageLoaderProvider,
                                                             Provider<CyvitecPreferences> cyvitecPreferencesProvider) {
        return new NewStepBottomSheet_MembersInjector(imageLoaderProvider, cyvitecPreferencesProvider);
    }

    /**
     * The image loader is set first, so if the preferences provider throws, the sheet is left with
     * its image loader set and its preferences field unchanged.
     */
    @Override
    public void injectMembers(NewStepBottomSheet instance) {
        injectImageLoader(instance, imageLoaderProvider.get());
        injectCyvitecPreferences(instance, cyvitecPreferencesProvider.get());
    }

    /**
     * Overwrites any existing value and does no null check, so a null argument is stored as given.
     */
    public static void injectImageLoader(NewStepBottomSheet instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectCyvitecPreferences(NewStepBottomSheet instance,
                                               CyvitecPreferences cyvitecPreferences) {
        instance.cyvitecPreferences = cyvitecPreferences;
    }
}
