/*
 * An empty final class with no members, fields or behavior.
 */
package com.drametor.groove;

public final class Placeholder {}
