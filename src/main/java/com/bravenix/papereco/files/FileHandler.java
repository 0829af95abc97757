/*
 * Prepares the plugin's data folder and writes the default messages.yml that every command class
 * reads its text from. createMessageFile writes defaults only when the file does not yet exist, so
 * edited messages survive restarts. Each command reloads the file on every call, so a new or
 * changed key takes effect without a restart.
 */
package com.bravenix.papereco.files;

import com.bravenix.papereco.PaperEconomy;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileHandler {

    public void createDataFile(){
        if (PaperEconomy.getInstance().getDataFolder().exists()){
            return;
        } else {
            // mkdir creates only the final folder, not any missing parent folders.
            PaperEconomy.getInstance().getDataFolder().mkdir();
        }
    }

    public void createMessageFile(){
        File f = new File(PaperEconomy.getInstance().getDataFolder(), "messages.yml");
        // Loading a file that does not exist gives an empty configuration instead of failing, so
        // the existence check below decides whether defaults are written.
        FileConfiguration fc = YamlConfiguration.loadConfiguration(f);
        if (!f.exists()){
            try {
                // Dotted keys become nested YAML sections; {0} and {player} are placeholders that
                // the commands replace, and &-prefixed codes are kept as written and passed
                // through Colour.translate.
                fc.set("general.no-perms", "&cNo permission");
                fc.set("general.player-only", "&cYou must be a player");
                fc.set("general.error", "&cUnknown Error");
                fc.set("action-bar.enabled", false);
                fc.set("action-bar.message", "&6{0}");
                fc.set("economy.invalid-player", "&cEnter a valid player name");
                fc.set("economy.invalid-number", "&cEnter a valid number");
                fc.set("economy.balance.self.message", "&6Balance: {0}");
                fc.set("economy.balance.other.message", "&6{player}: {0}");
                fc.set("economy.set.message", "&aYou have set {player}'s balance to {0}");
                fc.set("economy.give.message", "&aYou have given {player} {0} \ua3f3");
                fc.set("economy.take.message", "&aYou have taken {0} from {player}");
                fc.set("economy.spend.success", "&aYou have spent {0}");
                fc.set("economy.spend.not-enough", "&aYou do not have enough to spend {0}");
                fc.set("economy.deposit.success", "&aYou have deposited {0}");
                fc.set("economy.deposit.not-enough", "&cYou do not have enough to deposit {0}");
                fc.set("economy.withdraw.success", "&aYou have received {0}");
                fc.set("economy.withdraw.not-enough", "&cYou do not have enough money to withdraw {0}");
                fc.set("economy.withdraw.invalid-args", "&cPlease enter a valid amount to withdraw");
                fc.set("economy.withdraw.invalid-inventory-space", "&cYou do not have enough inventory space to receive {0}");
                fc.set("shopkeepers.sell.message", "&aYou have sold some items and received {0}");

                // All defaults are written in one save; if it throws, the trace is printed and no
                // file is left, so the next call tries again.
                fc.save(f);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
