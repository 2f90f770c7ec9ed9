/*
 * Shows a dialog that browses non-hidden directories from the file-system root and saves the
 * chosen folder's "MAME4all/" subdirectory as the ROM directory. create() calls loadFileList() to
 * build fileList and adapter from the current path, then builds the dialog around them. Tapping a
 * directory or the "Up" row changes path and traversed, then removes and re-shows dialog id 8 on
 * the host activity so that create() runs again for the new path. "Done" resolves the path, asks
 * the main helper to ensure the directory, and on success stores it in preferences and calls
 * runMAME4all.
 */
package com.briteto.mame;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.briteto.common.util.LogUtil;
import com.briteto.mame.helpers.DialogHelper;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;

public class FileExplorer
{
	private static final String TAG = "FE_PATH";
	/**
	 * Becomes false once the user enters a directory; while false, loadFileList puts an "Up" row
	 * first.
	 */
	private Boolean firstLvl = true;
	private File path = new File("/");
	private String chosenFile;
	private Item[] fileList;
	ListAdapter adapter;
	/**
	 * Stack of directory names entered so far; "Up" pops the last one to trim path.
	 */
	ArrayList<String> traversed = new ArrayList<String>();
	protected MAME4all mm=null;

	public FileExplorer(MAME4all _mm)
	{
		mm=_mm;
	}
	
	public File getPath()
	{
		return path;
	}

	/**
	 * Rebuilds fileList and adapter from path; list() returns null for an unreadable directory,
	 * and that case becomes an empty list.
	 */
	private void loadFileList()
	{

		if(path.exists())
		{
			FilenameFilter filter = new FilenameFilter() 
			{
				public boolean accept(File dir, String filename)
				{
					File sel = new File(dir, filename);
					return (sel.isDirectory() && !sel.isHidden());
				}
			};

			//Retrieves all sub-directories
			String[] fList = path.list(filter);
			if(fList==null) 
				fList = new String[0];
			
			fileList = new Item[fList.length];

			for(int i = 0; i < fList.length; i++)
			{
				// Each entry starts with the file icon; the filter admits only directories, so the
				// check below normally switches it to the directory icon.
				fileList[i] = new Item(fList[i], R.drawable.file_icon);

				File sel = new File(path, fList[i]); 
				if(sel.isDirectory()) 
				{
					fileList[i].icon = R.drawable.directory_icon;
					Log.d("DIRECTORY",fileList[i].file);
				}
				else
					Log.d("FILE",fileList[i].file);
			}

			// Putting "Up" at index 0 shifts every directory down by one, which stays consistent
			// because the click handler reads fileList[which] from the same array.
			if(!firstLvl)
			{
				Item temp[] = new Item[fileList.length + 1];
	            System.arraycopy(fileList, 0, temp, 1, fileList.length);
	            temp[0] = new Item("Up", R.drawable.directory_up);
	            fileList = temp;
			}
		}
		else
		{
			LogUtil.e("path does not exist");
		}

		adapter = new ArrayAdapter<Item>(mm, 
				android.R.layout.select_dialog_item, 
				android.R.id.text1, 
				fileList)
		{
			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				//creates view
				View view = super.getView(position, convertView, parent);
				TextView textView = view.findViewById(android.R.id.text1);
				//put the image on the text view
				textView.setCompoundDrawablesWithIntrinsicBounds(fileList[position].icon, 0, 0, 0);

				// Converts 5 dp to rounded pixels: at density 2.0, 5*2.0+0.5 = 10.5, which
				// truncates to 10.
				textView.setCompoundDrawablePadding(
						(int) (5 * mm.getResources().getDisplayMetrics().density + 0.5f));

				return view;
			}
		};
	}

	private class Item
	{
		public String file;
		public int icon;

		public Item(String file, Integer icon)
		{
			this.file = file;
			this.icon = icon;
		}

		@Override
		public String toString() 
		{
			return file;
		}
	}

	public Dialog create()
	{
		loadFileList();

		AlertDialog.Builder builder = new AlertDialog.Builder(mm);
		if(fileList == null)
		{
			return builder.create();
		}

		builder.setTitle("Selected: "+path.getPath());

		builder.setAdapter(adapter, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				// which indexes fileList directly, so index 0 is the "Up" row when it is shown.
				chosenFile = fileList[which].file;

				File sel = new File(path + "/" + chosenFile);
				// The directory test comes first, so a real folder named "up" is entered rather
				// than treated as the Up row.
				if(sel.isDirectory())
				{
					firstLvl = false;

					// Adds chosen directory to list
					traversed.add(chosenFile);
					fileList = null;
					path = new File(sel + "");
					// Removing before showing forces the activity to build a fresh dialog through
					// create() instead of reusing the cached one.
					mm.removeDialog(8);
					mm.showDialog(8);
					Log.d(TAG, path.getAbsolutePath());

				}
			else if(chosenFile.equalsIgnoreCase("up") && !sel.exists())
			{
				// Cuts path at the last occurrence of the popped name: with traversed [sdcard,
				// roms] and path "/sdcard/roms", lastIndexOf("roms") is 8, giving "/sdcard/".
				String s = traversed.remove(traversed.size() - 1);
				path = new File(path.toString().substring(0, path.toString().lastIndexOf(s)));
				fileList = null;
				// Back at the root the Up row disappears again.
				if(traversed.isEmpty()) firstLvl = true;
				mm.removeDialog(8);
				mm.showDialog(8);
				Log.d(TAG, path.getAbsolutePath());
			}
		}
	});

		builder.setPositiveButton("Done", new DialogInterface.OnClickListener()
	{
		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			String romsPath=null;
			try
			{
				romsPath=path.getCanonicalPath()+"/MAME4all/";
			} 
			catch (IOException e)
			{
				e.printStackTrace();
			}
			// At the root the canonical path "/" yields "//MAME4all/", and dropping the first
			// character gives "/MAME4all/".
			if(romsPath.startsWith("//"))
			{
				romsPath=romsPath.substring(1);
			}
			DialogHelper.savedDialog = -1;
			mm.removeDialog(8);
			// The preference is saved and the run started only when ensureROMsDir reports success.
			if(mm.getMainHelper().ensureROMsDir(romsPath))
			{
				mm.getPrefsHelper().setROMsDIR(romsPath);
				mm.runMAME4all();
			}
		}
	});

		// With cancel disabled, the dialog closes only through Done or through the re-show during
		// navigation.
		builder.setCancelable(false);

		return builder.show();
	}
	}
