// Stand-in for a class of the Remote Config library, which no registry here serves.
package com.google.firebase.remoteconfig.internal;

public final class ConfigContainer {
}
