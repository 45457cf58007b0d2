/*
 * Each page, when clicked, pushes a list of six service names onto the library's ViewFlipper;
 * picking an entry pushes a DetailView with the matching image and name. NAMES and IMAGES are
 * parallel arrays indexed by list position, so they must keep the same length and order.
 */
package com.hj.usa.view;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hj.usa.Library;
import com.hj.usa.R;

public class PageView extends View implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	static final String[] NAMES = { "yao", "move_house", "clean_car", "change_room",
			"take_thing", "deliver" };
	static final int[] IMAGES = { R.drawable.yao, R.drawable.move_house, R.drawable.clean_car,
			R.drawable.change_room, R.drawable.take_thing, R.drawable.deliver };
	private final Library library;
	private ListView serviceList;

	public PageView(Library library) {
		super(library);
		this.library = library;
		setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// The list is built once and reused; release drops it so the next click builds a fresh
		// one.
		if (serviceList == null) {
			serviceList = new ListView(library);
			serviceList.setBackgroundColor(Color.WHITE);
			serviceList.setAdapter(new ArrayAdapter<String>(library,
					android.R.layout.simple_list_item_1, NAMES));
			serviceList.setOnItemClickListener(this);
		}
		// The list must have left the flipper before the next click, as addView rejects a view
		// that already has a parent.
		library.viewFlipper.addView(serviceList);
		library.viewFlipper.showNext();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Example: position 2 gives "clean_car" with R.drawable.clean_car.
		library.viewFlipper.addView(new DetailView(library, IMAGES[position], NAMES[position]));
		library.viewFlipper.showNext();
	}

	public void release() {
		serviceList = null;
	}
}
