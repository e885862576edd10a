/*
 * Pairs a Playpen source with an event type string, such as Playpen's OPENED, CLOSING or CLOSED
 * constants.
 */
package com.ralnoro.solutions.risk.rmx;

public class PlaypenEvent implements Event<Playpen> {
	private Playpen _playpen;
	private String _type;

	public PlaypenEvent(Playpen playpen, String type) {
		_playpen = playpen;
		_type = type;
	}

	public Playpen getSource() {
		return _playpen;
	}

	public String getType() {
		return _type;
	}

	public String toString() {
		return "Type: " + _type + ", Source: " + _playpen;
	}
}
