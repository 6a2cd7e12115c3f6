package com.norrilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

/** A group's screen: the ads that adclicker hands on for group _gp of user file _fname, a row each. */
public class gp1 extends Activity {
public static int _gp = 0;
public static String _fname = "";
public static List _adlist = null;

    public static Class<?> getObject() {
		return gp1.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<Object> rows = new ArrayList<Object>();
		// _adlist must be set before this screen starts; a null list throws here, and an empty one
		// gives an empty screen.
		for (int i = 0; i < _adlist.getSize(); i++)
			rows.add(_adlist.Get(i));
		ListView lv = new ListView(this);
		// Each row shows the item's toString(), as simple_list_item_1 with ArrayAdapter does.
		lv.setAdapter(new ArrayAdapter<Object>(this, android.R.layout.simple_list_item_1, rows));
		setTitle("Group " + _gp);
		setContentView(lv);
	}
}
