#!/bin/sh
# Stand-in driver package for the token "ACS CryptoMate" (made for this project; it installs nothing real).
# Usage: sh acs-cryptomate.sh inst|upd|del|rep [TARGET_DIR]
dir="${2:-$HOME/.local/share/token-drivers/acs-cryptomate}"
case "$1" in
  inst|upd) mkdir -p "$dir" && echo "ACS CryptoMate driver 1.0" > "$dir/VERSION" && echo "ACS CryptoMate: $1 done in $dir" ;;
  del) rm -rf "$dir" && echo "ACS CryptoMate: removed" ;;
  rep) mkdir -p "$dir" && echo "ACS CryptoMate driver 1.0" > "$dir/VERSION" && echo "ACS CryptoMate: repaired" ;;
  *) echo "usage: $0 inst|upd|del|rep [TARGET_DIR]" >&2; exit 2 ;;
esac
