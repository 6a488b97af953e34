/*
 * A Box2D contact listener that plays a click sound when a body whose type is endPanel begins
 * touching one whose type is water. The type is read under the key "type" from each body's user
 * data, which is a string map. The activity and game scene are kept in protected fields.
 */
package com.talrotor.scene;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.talrotor.manager.SFXManager;
import com.pbnotoneless.activity.GameActivity;

import java.util.HashMap;

public class WorldContact implements ContactListener
{
	protected final GameActivity    mParent;
	protected final GameScene   mGame;

	public WorldContact(GameActivity pParent, GameScene game)
	{
		this.mParent = pParent;
        this.mGame = game;
	}

	/**
	 * The pair matches in either order, so both (water, endPanel) and (endPanel, water) count. A
	 * null actual type, or a contact that is not touching, gives false.
	 */
	public boolean isTouching(final Contact pContact, final String pActualA, final String pExpectedA, final String pActualB, final String pExpectedB)
	{
		return pActualA != null && pActualB != null
                && (((pActualB.equals(pExpectedA)) && (pActualA.equals(pExpectedB))) || ((pActualA.equals(pExpectedA)) && pActualB.equals(pExpectedB)))
	                    && pContact.isTouching();
	}

	/**
	 * pA is checked before pB, so pA's value wins when both hold the key; the result is null when
	 * neither does.
	 */
	public String findUserData(HashMap<String, String> pA, HashMap<String, String> pB, String key)
	{
		if(pA.containsKey(key)) 
			return pA.get(key);
		else if(pB.containsKey(key)) 
			return pB.get(key);
		else 
			return null;
	}

	@Override
	public void beginContact(final Contact contact)
	{
        // User data of any type other than HashMap throws a ClassCastException here. A body with
        // no user data skips the check below.
        @SuppressWarnings("unchecked")
        final HashMap<String, String> dataA = (HashMap<String, String>)
                contact.getFixtureA().getBody().getUserData();
        @SuppressWarnings("unchecked")
        final HashMap<String, String> dataB = (HashMap<String, String>)
                contact.getFixtureB().getBody().getUserData();

        if(dataA != null && dataB != null)
        {
            if (isTouching(contact, dataA.get("type"), "endPanel", dataB.get("type"),"water"))
            {

                SFXManager.playClick(1, 1);
            }
        }
	}

	@Override
	public void endContact(final Contact contact)
	{

	}

	@Override
	public void preSolve(final Contact contact, final Manifold oldManifold)
	{

	}

	@Override
	public void postSolve(final Contact contact, final ContactImpulse impulse)
	{

	}
}
