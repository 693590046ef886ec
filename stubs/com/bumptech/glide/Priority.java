// Stand-in for Glide's Priority: the order in which waiting loads start.
package com.bumptech.glide;

public enum Priority {
    /**
     * Glide also has IMMEDIATE and HIGH, ordered before NORMAL.
     */
    NORMAL,
    LOW
}
