package com.fenberex.containercalc2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Iterator;

/*
View for the first view where the user can choose/edit/add/delete the container and the merchandise.
*/
public class ContainerSettingsView extends LinearLayout {

	//The first screen LinearLayout element as alias "mainLayout"
	LinearLayout mainLayout;
	
	//The container and merchandise list maintained as alias "itemLists"
	ArrayList[] itemLists = { new ArrayList(), new ArrayList() };
	
	//The keys of the container and cargo lists in the shared preferences file
	final String[] typeKeys = { "Container", "Cargo" };
	
	//The ListView containers in correspond to the index on the two tabs "alias listViews"
	ListView[] listViews =  new ListView[2];
	
	//The activity that holds the view
	Activity activity;
	
	//The context
	Context context;
	
	//The color obtained from the shared preferences file
	private int color;
	
	//The shared preferences saved to the settings file
	SharedPreferences preferences;
	
	//The main view itself
	private View settingsView;
	
	//The adapters that presents the container and merchandise data onto the ListView
	ItemAdapter[] adapters;
	
	//The type of item that is targeted for modification and should be comply with the array index
	int typeIndex, selectedPosition;
	
	//The mode is in correspond to the index to specify if the operation is an add/update/delete
	int mode;
	
	//The Dialog Editbox controls "alias nameInput, dimension1Input, dimension2Input, dimension3Input",the name, and the 3 dimensions of the item
	EditText nameInput, dimension1Input, dimension2Input, dimension3Input;
	
	//The title with the items correspond to the tab index
	private final String[] titles = { "集装箱", "货物" };
	
	//The icons of the dialog with the items correspond to the mode index
	private final int[] icons = { android.R.drawable.ic_menu_edit, android.R.drawable.ic_menu_add, android.R.drawable.ic_menu_help };

	/*
	Constructor, responsible for initialize the view
	@param  owner       -  the activity
	@param  context     -  the context
	@param  sharedPreferences - the shared preferences
	*/
	public ContainerSettingsView(Activity owner, Context context, SharedPreferences sharedPreferences) {
		// The activity is kept to start the result screen and finish itself. The preferences hold
		// the colour, both lists and each list's selection.
		super(context);
			
		this.activity = owner;
		this.context = context;
		this.preferences = sharedPreferences;
		
		//Retrieve the color value from the shared preferences
		this.color = preferences.getInt("color", Color.GRAY);
	
		//Initialize the view items from settings.xml
		settingsView = LayoutInflater.from(context).inflate(R.layout.settings, this, true);
		
		// Index 0 is always containers and index 1 always cargo, across itemLists, adapters,
		// listViews, typeKeys and titles.
		adapters = new ItemAdapter[] { new ItemAdapter(context, itemLists[0]), new ItemAdapter(context, itemLists[1]) };
									
		MyButton resultButton = (MyButton)settingsView.findViewById(R.id.mainImageButton7);
		
		ImageButton modifyContainerButton = (ImageButton)findViewById(R.id.mainImageButton1);
		ImageButton modifyCargoButton = (ImageButton)findViewById(R.id.mainImageButton4);
		ImageButton addContainerButton = (ImageButton)findViewById(R.id.mainImageButton2);
		ImageButton addCargoButton = (ImageButton)findViewById(R.id.mainImageButton5);
		ImageButton deleteContainerButton = (ImageButton)findViewById(R.id.mainImageButton3);	
		ImageButton deleteCargoButton = (ImageButton)findViewById(R.id.mainImageButton6);	

		listViews[0] = (ListView)findViewById(R.id.mainListView1);
		listViews[1] = (ListView)findViewById(R.id.mainListView2);
		
		// Only the RGB of the stored colour is used. The panels get alpha 50 and the result button
		// alpha 128 out of 255.
		final int red = Color.red(color);
		final int green = Color.green(color);
		final int blue = Color.blue(color);	
	
		findViewById(R.id.mainLinearLayout11).setBackgroundColor(Color.argb(50, red, green, blue));
		findViewById(R.id.mainLinearLayout12).setBackgroundColor(Color.argb(50, red, green, blue));
		resultButton.setBackgroundColor(Color.argb(128, red, green, blue));

		mainLayout = (LinearLayout)findViewById(R.id.mainLinearLayout1);
		// Items are not loaded here. LayoutChangeHandler loads them after the first layout pass.
		mainLayout.addOnLayoutChangeListener(new LayoutChangeHandler(this));
		listViews[0].setAdapter(adapters[0]);
		listViews[1].setAdapter(adapters[1]);
		//Pass the stored color on to the adapters
		adapters[0].setColor(color);
		adapters[1].setColor(color);	
		listViews[0].setOnItemClickListener(new ContainerItemClickListener(this));	
		listViews[1].setOnItemClickListener(new CargoItemClickListener(this));	
		deleteContainerButton.setOnClickListener(new DeleteContainerClickListener(this));
		deleteCargoButton.setOnClickListener(new DeleteCargoClickListener(this));
		addContainerButton.setOnClickListener(new AddContainerClickListener(this));
		addCargoButton.setOnClickListener(new AddCargoClickListener(this));		
		modifyContainerButton.setOnClickListener(new EditContainerClickListener(this));
		modifyCargoButton.setOnClickListener(new EditCargoClickListener(this));
		resultButton.setOnClickListener(new StartResultClickListener(this));
	}

	/*
	Function that load the items from the shared preferences
	@param  index       -  the index of the item list, used as the key of the list that is saved into the shared preference file
	*/
	final void loadItems(int index)
	{
		// The stored format is one item per line as "name,length,width,height", as written by
		// saveItems. An empty stored string gives an empty list. The built-in defaults are added
		// only when the sentinel default comes back.
		String data = preferences.getString(typeKeys[index], "#@?:)#$=|.");
		
		if (data != "#@?:)#$=|.")
		{
			if (data.length() > 0)
			{
				String[] items = data.split("\n");

				for (int x = 0; x < items.length; x++)
				{
					// Only the last three commas end fields, so a name may hold commas.
					String[] item = items[x].split(",(?=[^,]*(,[^,]*){0,2}$)");
					
					itemLists[index].add(new Item(item[0], Float.parseFloat(item[1]), Float.parseFloat(item[2]), Float.parseFloat(item[3])));
				}
			}
		}
		else
		{
			//Initialize default container/cargo items
			if (index == 0)
			{				
				itemLists[index].add(new Item("高柜", 12010, 2350, 2690));
				itemLists[index].add(new Item("平柜", 12010, 2350, 2390));
				itemLists[index].add(new Item("小柜", 6000, 2350, 2390));
			}
			else
			{	
				itemLists[index].add(new Item("货物", 500, 400, 300));
			}
		}
	}
	
	/*
	The function that add / update / delete an item from the list with a Dialog interface
	@param  index       -  the index of the item list
	@param  mode        -  0 to modify, 1 to add, 2 to delete
	@return  haveSelection - true if "something is selected" or an add operation is requested otherwise return false
	*/
	final boolean showItemDialog(int index, int mode)
	{
		// typeIndex, mode and selectedPosition are kept on the view because the dialog listeners
		// read them later. Opening another dialog overwrites them.
		this.typeIndex = index;
		this.mode = mode;
		
		// A selection of -1 means nothing is selected, so edit and delete return false without
		// showing a dialog.
		selectedPosition = adapters[typeIndex].getSelection();
		
		boolean haveSelection = true;
		
		//Add operation does not require a selection, otherwise nothing will happen
		if (this.mode == 1 || selectedPosition >= 0)
		{
			AlertDialog.Builder confirmDialog = new AlertDialog.Builder(context);
				
			//Delete operation requires a user confirmation before posting on change to the list
			if (this.mode == 2)
			{
				confirmDialog.setTitle("询问").setMessage("确定要删除" + ((Item)itemLists[this.typeIndex].get(selectedPosition)).name + "吗？");		
			}
			else
			{
				// The dialog layout is inflated fresh each time, and its fields replace the ones
				// ItemDialogConfirmListener reads.
				View inputLayout = LayoutInflater.from(context).inflate(R.layout.input_dialog, null);
				
				nameInput = (EditText)inputLayout.findViewById(R.id.inputdialogEditText1);
				
				dimension1Input = (EditText)inputLayout.findViewById(R.id.inputdialogEditText2);
				
				dimension2Input = (EditText)inputLayout.findViewById(R.id.inputdialogEditText3);
				
				dimension3Input = (EditText)inputLayout.findViewById(R.id.inputdialogEditText4);
				
				//Modify operation requires the existing name of the list item to be included
				if (this.mode == 0)
				{
					Item item = (Item)itemLists[this.typeIndex].get(selectedPosition);
								
					nameInput.setText(item.name);
					
					// Dimensions are shown through String.valueOf, so 500 appears as "500.0".
					dimension1Input.setText(String.valueOf(item.length));
					dimension2Input.setText(String.valueOf(item.width));	
					dimension3Input.setText(String.valueOf(item.height));	
				}
					
				confirmDialog.setTitle(titles[typeIndex]).setView(inputLayout);			
			}
			
			// The mode indexes icons: 0 edit, 1 add, 2 the question icon for delete.
			confirmDialog.setIcon(icons[this.mode]).setPositiveButton("确定", new ItemDialogConfirmListener(this))
						.setNegativeButton("取消", new ItemDialogCancelListener(this)).create()
						.show();
			}
		else
		{
			haveSelection = false;
		}
		
		return haveSelection;
	}
	
	/*
	This function save the list of items into the shared preference file
	@param  index       -  the index of the item list
	*/
	final void saveItems(int index)
	{
		// Example: items ("A",500,400,300) and ("B",6000,2350,2390) become
		// "A,500.0,400.0,300.0\nB,6000.0,2350.0,2390.0".
		String lines = "";
			
		//Format the list into a plain text
		for (Iterator item = itemLists[index].iterator(); item.hasNext();)
		{
			Item i = (Item)item.next();
			
			// A line break in the name would end the line, so it is stored as a space.
			lines += (i.name.replace("\n", " ") + "," + String.valueOf(i.length) + "," + String.valueOf(i.width) + "," + String.valueOf(i.height) + "\n");
		}
		
		//Drop the "\n" that follows the last item
		if (lines.length() > 0)
		{
			// With the trailing newline dropped, the split in loadItems yields no empty last line.
			// An empty list is stored as "" and loads back empty.
			lines = lines.substring(0, lines.lastIndexOf("\n"));
		}
		
		// commit writes synchronously before returning.
		preferences.edit().putString(typeKeys[index], lines).commit();	
	}
}
