package risiko.local.valueobjects;

import java.io.Serializable;
import java.util.Vector;

/**
 * Kontinente bestehen aus einem gewissen Punktanteil und besitzen
 * Laender. Wenn alle Laender eines Kontinents erobert sind, so bringt der
 * Kontinent Punkte.
 *
 */
public class Kontinent implements Serializable {
	private static final long serialVersionUID = 3307931640058856352L;
	private String name;
	private int punkt;
	private Vector<Land> laenderListe;
	private boolean erobert;

	/**
	 * Erzeugt eine neue Instanz von <code>Kontinent</code>.
	 * 
	 * @param name Name des Kontinents
	 * @param punkt Punkteanzahl fuer diesen Kontinent
	 */
	public Kontinent(String name, int punkt) 
	{
		setName(name);
		setPunkt(punkt);
		// getLaenderListe hands out this same vector, so changes made by callers show up in the
		// continent.
		setLaenderListe(new Vector<Land>());
		// erobert is only a stored flag; nothing here recomputes it from the owners of the
		// countries.
		setErobert(false);
	}

	/**
	 * Setzt den Namen des Kontinents.
	 * 
	 * @param name
	 *            Name des Kontinents
	 */
	public void setName(String name) 
	{
		this.name = name;
	}

	/**
	 * Liefert den Namen des Kontinents als String.
	 */
	public String getName() 
	{
		return name;
	}

	/**
	 * Setzt den Punktanteil des Kontinents.
	 * 
	 * @param punkt Punkte, die der Kontinent bringt
	 */
	public void setPunkt(int punkt) 
	{
		this.punkt = punkt;
	}

	/**
	 * Liefert den Punktanteil des Kontinents.
	 */
	public int getPunkt() 
	{
		return punkt;
	}

	/**
	 * Setzt die Laenderliste dieses Kontinents.
	 * 
	 * @param landListe Enthaltene Laender
	 */
	public void setLaenderListe(Vector<Land> landListe) 
	{
		this.laenderListe = landListe;
	}

	/**
	 * Liefert einen <code>Vector</code>, der alle Laender dieses Kontinents enthaelt.
	 *
	 */
	public Vector<Land> getLaenderListe() 
	{
		return laenderListe;
	}

	/**
	 * Setzt den Boolean, ob der Kontinent schon komplett erobert wurde.
	 * 
	 * @param erobert
	 */
	public void setErobert(boolean erobert) 
	{
		this.erobert = erobert;
	}

	/**
	 * Liefert Boolean, ob der Kontinent komplett erobert wurde.
	 * 
	 */
	public boolean isErobert() 
	{
		return erobert;
	}

	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() 
	{
		return (this.getName() + " (" + this.getPunkt() + ")");
	}

	/**
	 * Representiert die Vergleichbarkeit von Objekten.
	 * 
	 * @param vgl
	 *            zu vergleichender Kontinent
	 * @return true, falls beide Kontinente gleich sind, sonst false.
	 */
	public boolean equals(Kontinent vgl) 
	{
		// Overloads rather than overrides Object.equals, so Vector lookups such as removeElement
		// still compare by reference. Here name and points must both match.
		if (getName().equals(vgl.getName()) && getPunkt() == vgl.getPunkt()) 
		{
			return true;
		}
		return false;
	}

}
