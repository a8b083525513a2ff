package com.renmevex.network;

public class Keys {
    // The server address, the one setting for it; the system property "renmevex.server" overrides it.
    public static final String Server = System.getProperty("renmevex.server", "https://app.example/mapi/");
    public static String SubUrl = Server;
    // INR to USD rate, for amounts charged through PayPal in USD.
    public static final float USD = 0.014f;
}
