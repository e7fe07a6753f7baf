/*
 * Sets up one Forge SimpleChannel for the spell packets and binds each packet class to a numeric
 * id along with its encode, decode and handle methods. The static CHANNEL is built when the class
 * loads, and register() then fills it in one fixed sequence. Client and server must run the same
 * sequence so each id maps to the same class on both ends.
 */
package com.example.chaotic_world_content.spells.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {

    /**
     * Sent as this side's protocol version and compared by exact string equality on both ends, so
     * a client and server holding different values refuse each other.
     */
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both sides must use this exact channel id. The two predicates, for the client-side and
     * server-side checks, accept a remote version only when it equals "1".
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("bielgg_spells", "spells_channel"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Must run before any of these packets is sent through CHANNEL, since a class that is not
     * registered has no id to encode with.
     */
    public static void register() {
        // Post-increment hands out ids in call order: the first registration gets 0, the second 1,
        // and the eighteenth and last gets 17. Inserting a packet in the middle shifts every later
        // id, so add new ones at the end or change PROTOCOL_VERSION.
        int id = 0;

        // Each registration pairs the class with a method that writes it to the buffer, one that
        // rebuilds it from the buffer, and a handler run on receipt. Encode and decode must write
        // and read fields in the same order.
        CHANNEL.registerMessage(id++,
                PacketSyncArena.class,
                PacketSyncArena::encode,
                PacketSyncArena::decode,
                PacketSyncArena::handle
        );

        CHANNEL.registerMessage(id++,
                PacketArenaInput.class,
                PacketArenaInput::encode,
                PacketArenaInput::decode,
                PacketArenaInput::handle
        );

        CHANNEL.registerMessage(id++,
                PacketDeathSorrowsOverlay.class,
                PacketDeathSorrowsOverlay::encode,
                PacketDeathSorrowsOverlay::decode,
                PacketDeathSorrowsOverlay::handle
        );

        CHANNEL.registerMessage(id++,
                PacketGuardParticles.class,
                PacketGuardParticles::encode,
                PacketGuardParticles::decode,
                PacketGuardParticles::handle
        );

        CHANNEL.registerMessage(id++,
                PacketMissingIntro.class,
                PacketMissingIntro::encode,
                PacketMissingIntro::decode,
                PacketMissingIntro::handle
        );

        CHANNEL.registerMessage(id++,
                PacketLaserLock.class,
                PacketLaserLock::encode,
                PacketLaserLock::decode,
                PacketLaserLock::handle
        );

        CHANNEL.registerMessage(id++,
                PacketSnowgraveLock.class,
                PacketSnowgraveLock::encode,
                PacketSnowgraveLock::decode,
                PacketSnowgraveLock::handle
        );

        CHANNEL.registerMessage(id++,
                PacketSnowgraveStorm.class,
                PacketSnowgraveStorm::encode,
                PacketSnowgraveStorm::decode,
                PacketSnowgraveStorm::handle
        );

        CHANNEL.registerMessage(id++,
                PacketShockState.class,
                PacketShockState::encode,
                PacketShockState::decode,
                PacketShockState::handle
        );

        CHANNEL.registerMessage(id++,
                PacketShockStruggle.class,
                PacketShockStruggle::encode,
                PacketShockStruggle::decode,
                PacketShockStruggle::handle
        );

        CHANNEL.registerMessage(id++,
                PacketCloakSnow.class,
                PacketCloakSnow::encode,
                PacketCloakSnow::decode,
                PacketCloakSnow::handle
        );

        CHANNEL.registerMessage(id++,
                PacketThornTorment.class,
                PacketThornTorment::encode,
                PacketThornTorment::decode,
                PacketThornTorment::handle
        );

        CHANNEL.registerMessage(id++,
            PacketSilentThornDamage.class,
            PacketSilentThornDamage::encode,
            PacketSilentThornDamage::decode,
            PacketSilentThornDamage::handle
        );

        CHANNEL.registerMessage(id++,
                PacketTaskontrolSelection.class,
                PacketTaskontrolSelection::encode,
                PacketTaskontrolSelection::decode,
                PacketTaskontrolSelection::handle
        );

        CHANNEL.registerMessage(id++,
                PacketRealmforgedImpact.class,
                PacketRealmforgedImpact::encode,
                PacketRealmforgedImpact::decode,
                PacketRealmforgedImpact::handle
        );

        CHANNEL.registerMessage(id++,
                PacketRealmforgedLeapRequest.class,
                PacketRealmforgedLeapRequest::encode,
                PacketRealmforgedLeapRequest::decode,
                PacketRealmforgedLeapRequest::handle
        );

        CHANNEL.registerMessage(id++,
                PacketOpenCosmicalLightConfig.class,
                PacketOpenCosmicalLightConfig::encode,
                PacketOpenCosmicalLightConfig::decode,
                PacketOpenCosmicalLightConfig::handle
        );

        // Takes id 17; a packet appended after this one would get 18.
        CHANNEL.registerMessage(id++,
                PacketUpdateCosmicalLightConfig.class,
                PacketUpdateCosmicalLightConfig::encode,
                PacketUpdateCosmicalLightConfig::decode,
                PacketUpdateCosmicalLightConfig::handle
        );
    }
}
