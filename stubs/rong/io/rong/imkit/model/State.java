// Stand-in for RongCloud IMKit's UiMessage states (the translate status values the app sets).
package io.rong.imkit.model;

public class State {
    public static final int NORMAL = 0;
    public static final int PROGRESS = 2;
    public static final int SUCCESS = 5;
}
