// Stand-in for the Error Prone marker annotation of this name, which no registry serves.
package com.google.errorprone.annotations;

/** Marks a method whose result may or may not be ignored. */
public @interface ResultIgnorabilityUnspecified {}
