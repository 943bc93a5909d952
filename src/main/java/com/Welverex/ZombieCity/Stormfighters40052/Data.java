/*
 * Saves progress as one private app file, written with DataOutputStream in a fixed field order and
 * read back in the same order. load fills the static fields of Game, QH, SeletLevel, SeletPlayer
 * and PH. If anything throws, such as a missing or short file, every field goes back to its
 * starting value and is saved at once. Array lengths are not stored, so reading a file depends on
 * those arrays having the lengths it was written with.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Data {
	public static String fileName = "flashplaneData";
	public static boolean isBuy = true;
	public static int sNum = 0;
	public static int jx = 0;
	public static int lb = 0;


	public static void load() {
		InputStream is;
		ByteArrayInputStream bis;
		DataInputStream dis;
		try {
			is = MID.mid.openFileInput(fileName);
			// Reads the whole file into memory first, then parses it from the byte array.
			byte[] data = new byte[is.available()];
			is.read(data);
			is.close();

			bis = new ByteArrayInputStream(data);
			dis = new DataInputStream(bis);
			// Field order here must match save exactly. Adding or reordering a field makes old
			// files misread, or hit end of file and fall through to the defaults.
			jx = dis.readInt();
			lb = dis.readInt();
			isBuy = dis.readBoolean();
			sNum = dis.readInt();
			Game.jbNum = dis.readInt();
			int i;
			for (i = 0; i < QH.buy.length; i++)
				QH.buy[i] = dis.readInt();
			for (i = 0; i < SeletLevel.jd.length; i++)
				SeletLevel.jd[i] = dis.readInt();
			for (i = 0; i < SeletPlayer.have.length; i++)
				SeletPlayer.have[i] = dis.readBoolean();

			// Each PH.ph row is stored as a pair of ints.
			for (i = 0; i < PH.ph.length; i++) {
				PH.ph[i][0] = dis.readInt();
				PH.ph[i][1] = dis.readInt();
				Tools.print("******   load   ******", PH.ph[i][0]
						+ "         " + PH.ph[i][1]);
			}

			dis.close();
			bis.close();

		} catch (Exception e) {

			// Starting values: 3 in item slot 3, the first level marked in jd[0], no characters
			// owned, zero coins and sNum 3.
			jx = 0;
			lb = 0;
			isBuy = true;
			sNum = 3;
			Game.jbNum = 0;
			int i;
			for (i = 0; i < QH.buy.length; i++)
				QH.buy[i] = 0;
			QH.buy[3] = 3;
			// jd is replaced by a new 8-element array rather than cleared, so after a fresh start
			// its length is 8.
			SeletLevel.jd = new int[8];
			SeletLevel.jd[0] = 1;
			for (i = 0; i < SeletPlayer.have.length; i++)
				SeletPlayer.have[i] = false;

			for (i = 0; i < PH.ph.length; i++) {
				PH.ph[i][0] = 0;
				PH.ph[i][1] = 0;
			}

			// Writing the defaults at once means the next load finds a complete file.
			Data.save();
		}
	}

	public static void save() {
		try {
			Tools.print("******   save   ******", "begin !");
			// Builds the whole record in memory and writes it to the file in one step only after
			// every field is serialized.
			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			DataOutputStream dos = new DataOutputStream(bos);

			dos.writeInt(jx);
			dos.writeInt(lb);
			Tools.print("******   save   ******", jx + "    jx     ");
			dos.writeBoolean(isBuy);
			Tools.print("******   save   ******", isBuy + "       isBuy  ");
			dos.writeInt(sNum);
			Tools.print("******   save   ******", sNum + "      sNum   ");
			// jbNum is cast to int for storage.
			dos.writeInt((int) (Game.jbNum));
			Tools.print("******   save   ******", Game.jbNum
					+ "    Game.jbNum     ");
			int i;

			for (i = 0; i < QH.buy.length; i++) {
				dos.writeInt(QH.buy[i]);
				Tools.print("******   save   ******", QH.buy[i]
						+ "         ");
			}
			for (i = 0; i < SeletLevel.jd.length; i++) {
				dos.writeInt(SeletLevel.jd[i]);
				Tools.print("******   save   ******", SeletLevel.jd[i]
						+ "         ");
			}
			for (i = 0; i < SeletPlayer.have.length; i++) {
				dos.writeBoolean(SeletPlayer.have[i]);
				Tools.print("******   save   ******", SeletPlayer.have[i]
						+ "         ");
			}
			for (i = 0; i < PH.ph.length; i++) {
				dos.writeInt(PH.ph[i][0]);
				dos.writeInt(PH.ph[i][1]);
				Tools.print("******   save   ******", PH.ph[i][0]
						+ "         " + PH.ph[i][1]);
			}

			dos.flush();
			byte[] data = bos.toByteArray();
			dos.close();
			bos.close();
			// MODE_PRIVATE replaces the file contents, so every save is a full snapshot.
			OutputStream os = MID.mid.openFileOutput(fileName, MID.MODE_PRIVATE);
			os.write(data);
			os.close();

		} catch (Exception e) {
			// Failures are only logged; nothing retries the save and the caller is not told.
			Tools.print("******   save   ******", "********* worng  *****");
		}
	}

}
