package com.norrilix.app;

/** A module that adclicker and hpslide only name as a field type. */
public class about {
}
