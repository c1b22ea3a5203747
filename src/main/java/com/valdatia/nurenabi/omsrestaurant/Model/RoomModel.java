package com.valdatia.nurenabi.omsrestaurant.Model;

/**
 * One hotel floor in the room screen's floor list; the same floor fields as FloorModel.
 */
public class RoomModel extends FloorModel {
}
