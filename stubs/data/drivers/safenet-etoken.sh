#!/bin/sh
# Stand-in driver package for the token "SafeNet eToken" (made for this project; it installs nothing real).
# Usage: sh safenet-etoken.sh inst|upd|del|rep [TARGET_DIR]
dir="${2:-$HOME/.local/share/token-drivers/safenet-etoken}"
case "$1" in
  inst|upd) mkdir -p "$dir" && echo "SafeNet eToken driver 1.0" > "$dir/VERSION" && echo "SafeNet eToken: $1 done in $dir" ;;
  del) rm -rf "$dir" && echo "SafeNet eToken: removed" ;;
  rep) mkdir -p "$dir" && echo "SafeNet eToken driver 1.0" > "$dir/VERSION" && echo "SafeNet eToken: repaired" ;;
  *) echo "usage: $0 inst|upd|del|rep [TARGET_DIR]" >&2; exit 2 ;;
esac
