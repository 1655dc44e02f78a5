/*
 * Supplies the List<String> binding: get() goes through provideInstance to proxyProvideUserList,
 * which calls CommonModule.provideUserList and rejects null with a NullPointerException. The
 * factory keeps no cache, so each get() returns a new list, while the single stateless INSTANCE is
 * shared.
 */
package com.drametor.groove.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CommonModule_ProvideUserListFactory implements Factory<List<String>> {

    private static final CommonModule_ProvideUserListFactory INSTANCE = new CommonModule_ProvideUserListFactory();

    public static List<String> proxyProvideUserList() {
        return Preconditions.checkNotNull(
                CommonModule.provideUserList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public List<String> get() {
        return provideInstance();
    }

    public static CommonModule_ProvideUserListFactory create() {
        return INSTANCE;
    }

    public static List<String> provideInstance() {
        return proxyProvideUserList();
    }
}
