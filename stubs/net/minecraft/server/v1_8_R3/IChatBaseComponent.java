// Stand-in for Minecraft's IChatBaseComponent, read from JSON by Gson.
package net.minecraft.server.v1_8_R3;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public interface IChatBaseComponent {

	public static class ChatSerializer {
	
		public static IChatBaseComponent a(String json){
			// Only the top-level text field is read, while Minecraft's parser also builds extra,
			// styles and translations.
			String text = new Gson().fromJson(json, JsonObject.class).get("text").getAsString();
			return new IChatBaseComponent(){
				@Override
				public String toString(){
					return text;
				}
			};
		}
		
	}
	
}
