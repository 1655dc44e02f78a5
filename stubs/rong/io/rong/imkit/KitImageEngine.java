// Stand-in for RongCloud IMKit's KitImageEngine: the image loader the kit hands to its picture picker.
package io.rong.imkit;

import io.rong.imkit.picture.engine.ImageEngine;

public interface KitImageEngine extends ImageEngine {
}
