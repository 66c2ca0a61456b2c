/*
 * Only holds SportType: running, cycling and walking, each indoor and outdoor.
 */
package com.calveza.wearsense.app.model;

/**
 * The kinds of workout the app offers.
 */
public class SportActivityModel {

    public enum SportType {
        OUTDOOR_RUNNING, INDOOR_RUNNING, OUTDOOR_CYCLING, INDOOR_CYCLING, OUTDOOR_WALKING, INDOOR_WALKING
    }
}
