// Stand-in for Minecraft's PacketPlayOutWorldParticles.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutWorldParticles implements Packet {

	private final String text;
	
	/**
	 * longDistance and data are ignored, unlike Minecraft's packet, which sends both to clients.
	 */
	public PacketPlayOutWorldParticles(EnumParticle particle, boolean longDistance, float x, float y, float z, float offsetX, float offsetY, float offsetZ, float speed, int count, int... data){
		text = "particles " + particle + " " + x + " " + y + " " + z + " offset " + offsetX + " " + offsetY + " " + offsetZ + " speed " + speed + " count " + count;
	}
	
	@Override
	public String toString(){
		return text;
	}
	
}
