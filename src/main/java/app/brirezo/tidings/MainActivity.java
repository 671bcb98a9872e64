/*
 * Declares an Android activity that adds nothing to Capacitor's inherited BridgeActivity behavior.
 */
package app.brirezo.tidings;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
