/*
 * Binds List<String> to a new empty ArrayList, which is reused within one ActivityScope component.
 */
package com.drametor.groove.di;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class CommonModule {
    @Provides
    @ActivityScope
    static List<String> provideUserList() {
        return new ArrayList<>();
    }
}
