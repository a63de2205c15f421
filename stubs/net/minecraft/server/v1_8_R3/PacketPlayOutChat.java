// Stand-in for Minecraft's PacketPlayOutChat.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {

	private final IChatBaseComponent text;
	private final byte position;
	
	public PacketPlayOutChat(IChatBaseComponent text, byte position){
		this.text = text;
		this.position = position;
	}
	
	@Override
	public String toString(){
		// Prints readable text, unlike Minecraft's packet, which is encoded for the client;
		// position 2 is the action bar there too.
		return (position == 2 ? "actionbar: " : "chat: ") + text;
	}
	
}
