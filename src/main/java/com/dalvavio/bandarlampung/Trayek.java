/*
 * Holds a route's id and title; toString returns just the title, which is null before setTitle is
 * called.
 */
package com.dalvavio.bandarlampung;

/**
 * One route row: its id and name. toString gives the name, which InfoTrayek looks the row up by.
 */
public class Trayek {
	private int id;
	private String title;

	public void setId(int id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return title;
	}
}
