// Stands in for the host framework that loads the plug-in: not the real one.
package com.bzsuper.sdk;

public class SDKParams {
}
