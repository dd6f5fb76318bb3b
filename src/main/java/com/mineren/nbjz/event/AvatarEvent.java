package com.mineren.nbjz.event;

/**
 * Asks for a new avatar: type "1" takes a photo, "2" picks one from the album.
 */
public class AvatarEvent {
    public String type;

    public AvatarEvent(String type) {
        this.type = type;
    }
}
